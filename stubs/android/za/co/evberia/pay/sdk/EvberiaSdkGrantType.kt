// Stands in for the Evberia payment SDK's grant type enum (za.co.evberia.pay.sdk.EvberiaSdkGrantType).
package za.co.evberia.pay.sdk

enum class EvberiaSdkGrantType { RELAY }
