// Stands in for the Evberia payment SDK's environment enum (za.co.evberia.pay.sdk.EvberiaSdkEnvironment).
package za.co.evberia.pay.sdk

enum class EvberiaSdkEnvironment { PROD, DEV, TEST }
