package za.co.d6.relay

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.APIClient
import za.co.d6.relay.data.network.BaseNetworkService
import za.co.d6.relay.data.network.RelayUploadsAPIClient
import za.co.d6.relay.data.network.TokenAuthenticator
import za.co.d6.relay.data.repositories.ArticleRepositoryImpl
import za.co.d6.relay.data.repositories.ChannelRepositoryImpl
import za.co.d6.relay.data.repositories.CommunitySelectionRepositoryImpl
import za.co.d6.relay.data.repositories.ContactRepositoryImpl
import za.co.d6.relay.data.repositories.EventRepositoryImpl
import za.co.d6.relay.data.repositories.GalleryRepositoryImpl
import za.co.d6.relay.data.repositories.LoginRepositoryImpl
import za.co.d6.relay.data.repositories.MainRepositoryImpl
import za.co.d6.relay.data.repositories.NoticeRepositoryImpl
import za.co.d6.relay.data.repositories.PaymentRepositoryImpl
import za.co.d6.relay.data.repositories.ProfileRepositoryImpl
import za.co.d6.relay.data.repositories.ResourceRepositoryImpl
import za.co.d6.relay.data.repositories.UploadRepositoryImpl
import za.co.d6.relay.data.utils.Environment
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.repositories.ArticleRepository
import za.co.d6.relay.domain.repositories.ChannelRepository
import za.co.d6.relay.domain.repositories.CommunitySelectionRepository
import za.co.d6.relay.domain.repositories.ContactRepository
import za.co.d6.relay.domain.repositories.EventRepository
import za.co.d6.relay.domain.repositories.GalleryRepository
import za.co.d6.relay.domain.repositories.LoginRepository
import za.co.d6.relay.domain.repositories.MainRepository
import za.co.d6.relay.domain.repositories.NoticeRepository
import za.co.d6.relay.domain.repositories.PaymentRepository
import za.co.d6.relay.domain.repositories.ProfileRepository
import za.co.d6.relay.domain.repositories.ResourceRepository
import za.co.d6.relay.domain.repositories.UploadRepository
import za.co.d6.relay.domain.useCases.*
import za.co.d6.relay.domain.useCases.login.*
import za.co.d6.relay.domain.useCases.main.*
import za.co.d6.relay.domain.useCases.main.notices.*
import za.co.d6.relay.domain.useCases.onboarding.*
import za.co.d6.relay.domain.useCases.profile.*
import za.co.d6.relay.viewModels.AppViewModel
import za.co.d6.relay.viewModels.AlbumViewModel
import za.co.d6.relay.viewModels.ChannelCustomisationViewModel
import za.co.d6.relay.viewModels.CommunitySelectionViewModel
import za.co.d6.relay.viewModels.ContactViewModel
import za.co.d6.relay.viewModels.ContentCreationViewModel
import za.co.d6.relay.viewModels.EventViewModel
import za.co.d6.relay.viewModels.FileViewModel
import za.co.d6.relay.viewModels.FullScreenViewModel
import za.co.d6.relay.viewModels.MainViewModel
import za.co.d6.relay.viewModels.MediaViewModel
import za.co.d6.relay.viewModels.NoticeViewModel
import za.co.d6.relay.viewModels.OnboardingViewModel
import za.co.d6.relay.viewModels.ProfileViewModel
import za.co.d6.relay.viewModels.RateAppViewModel
import za.co.d6.relay.viewModels.SearchViewModel
import za.co.d6.relay.viewModels.UpdateEmailViewModel
import za.co.d6.relay.viewModels.UpdatePhoneViewModel

/**
 * The backend clients: one per host of the environment chosen in the preferences. Authorised
 * calls on the relay and identity hosts refresh an expired token through TokenAuthenticator.
 */
private val networkModule = module {
    single { SharedPreferencesManager(androidContext()) }
    single { Environment(get<SharedPreferencesManager>().getValueString(SharedPreferencesManager.ENV, Globals.ENV_PROD)) }
    // The authenticator refreshes through a client of its own, which never retries.
    single { TokenAuthenticator(androidContext(), get(), APIClient(androidContext(), get<Environment>().identityBaseURL).service) }
    single<BaseNetworkService>(named("relay")) {
        APIClient(androidContext(), get<Environment>().relayBaseURL).apply { okHttpClient.authenticator(get<TokenAuthenticator>()) }.service
    }
    single<BaseNetworkService>(named("identity")) {
        APIClient(androidContext(), get<Environment>().identityBaseURL).apply { okHttpClient.authenticator(get<TokenAuthenticator>()) }.service
    }
    single<BaseNetworkService>(named("media")) { APIClient(androidContext(), get<Environment>().mediaBaseURL).service }
    single<BaseNetworkService>(named("uploads")) { RelayUploadsAPIClient(androidContext(), get()).service }
}

private val repositoryModule = module {
    single<LoginRepository> { LoginRepositoryImpl(get(), get(named("identity")), get(named("relay"))) }
    single<MainRepository> { MainRepositoryImpl(get(), get(named("relay"))) }
    single<ProfileRepository> { ProfileRepositoryImpl(get(), get(named("relay")), get(named("identity"))) }
    single<CommunitySelectionRepository> { CommunitySelectionRepositoryImpl(get(), get(named("relay"))) }
    single<ChannelRepository> { ChannelRepositoryImpl(get(), get(named("relay"))) }
    single<ContactRepository> { ContactRepositoryImpl(get(), get(named("relay"))) }
    single<NoticeRepository> { NoticeRepositoryImpl(get(), get(named("relay"))) }
    single<PaymentRepository> { PaymentRepositoryImpl(get(), get(named("identity")), get(named("relay"))) }
    single<EventRepository> { EventRepositoryImpl(get(), get(named("relay"))) }
    single<GalleryRepository> { GalleryRepositoryImpl(get(), get(named("relay"))) }
    single<ResourceRepository> { ResourceRepositoryImpl(get(), get(named("relay"))) }
    single<ArticleRepository> { ArticleRepositoryImpl(get(named("media"))) }
    single<UploadRepository> { UploadRepositoryImpl(get(), get(named("uploads"))) }
}

private val useCaseModule = module {
    factory { GetAccessTokenUseCase(get()) }
    factory { GetOTPWithEmailUseCase(get()) }
    factory { GetOTPWithSMSUseCase(get()) }
    factory { CallMeWithOTPUseCase(get()) }
    factory { RegisterUseCase(get()) }
    factory { RefreshTokenUseCase(get()) }
    factory { ConnectUserUseCase(get()) }
    factory { MigrateUseCase(get()) }
    factory { GetMigrationVideoUseCase(get()) }
    factory { MigratePushTokenUseCase(get()) }
    factory { CreateInstallationUseCase(get()) }
    factory { UpdateInstallationUseCase(get()) }
    factory { GetBlockedMessageUseCase(get()) }
    factory { SubmitAppRatingUseCase(get()) }
    factory { GetMeUseCase(get()) }
    factory { UpdateMeUseCase(get()) }
    factory { UpdateEmailUseCase(get()) }
    factory { SubmitOTPUpdateEmailUseCase(get()) }
    factory { UpdatePhoneUseCase(get()) }
    factory { SubmitOTPUpdatePhoneUseCase(get()) }
    factory { GetCountriesWithRegionsUseCase(get()) }
    factory { SearchCommunitiesUseCase(get()) }
    factory { SubscribeCommunityUseCase(get()) }
    factory { UnsubscribeCommunityUseCase(get()) }
    factory { RequestSubscribeCommunityUseCase(get()) }
    factory { SyncCommunitiesUseCase(get()) }
    factory { GetSuggestedCommunitiesUseCase(get()) }
    factory { GetChannelsForCommunityUseCase(get()) }
    factory { SubscribeChannelUseCase(get()) }
    factory { UnsubscribeChannelUseCase(get()) }
    factory { ListNoticesUseCase(get()) }
    factory { MarkNoticeReadUseCase(get()) }
    factory { MarkNoticeUnreadUseCase(get()) }
    factory { RecordOpenedNoticeUseCase(get()) }
    factory { RecordComponentActionUseCase(get()) }
    factory { RecordNoticePushDeliveredUseCase(get()) }
    factory { RecordNoticeDeliveredUseCase(get()) }
    factory { SendNoticeResponsesUseCase(get()) }
    factory { CreateNoticeUseCase(get()) }
    factory { PublishNoticeUseCase(get()) }
    factory { GetPaymentMethodsUseCase(get()) }
    factory { GetPaymentSummaryUseCase(get()) }
    factory { GetEvberiaPaymentUseCase(get()) }
    factory { GetAccessKeyUseCase(get()) }
    factory { ConfirmEvberiaPaymentUseCase(get()) }
    factory { GetEventsUseCase(get()) }
    factory { GetEventUseCase(get()) }
    factory { GetResourcesUseCase(get()) }
    factory { GetArticlesUseCase(get()) }
    factory { UploadFileUseCase(get()) }
    factory { UploadImageUseCase(get()) }
    factory { GetContactsForCommunityUseCase(get()) }
    factory { SubmitContactFormUseCase(get()) }
    factory { GetChannelSubscriptionUpdatesUseCase(get()) }
    factory { DeleteChannelSubscriptionUpdateUseCase(get()) }
    factory { RemindAppRatingLaterUseCase(get()) }
    factory { GetAlbumItemsUseCase(get()) }
}

private val viewModelModule = module {
    viewModel {
        MainViewModel(
            androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get()
        )
    }
    viewModel {
        OnboardingViewModel(
            androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get()
        )
    }
    viewModel { RateAppViewModel(androidApplication(), get()) }
    viewModel { SearchViewModel(androidApplication(), get()) }
    viewModel { EventViewModel(androidApplication(), get(), get(), get(), get()) }
    viewModel { FileViewModel(androidApplication(), get(), get()) }
    viewModel { MediaViewModel(androidApplication(), get(), get()) }
    viewModel { CommunitySelectionViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ChannelCustomisationViewModel(androidApplication(), get(), get(), get(), get()) }
    viewModel { ContactViewModel(androidApplication(), get(), get()) }
    viewModel { ContentCreationViewModel(androidApplication(), get(), get(), get(), get(), get()) }
    viewModel { ProfileViewModel(androidApplication(), get(), get(), get()) }
    viewModel { UpdatePhoneViewModel(androidApplication(), get(), get()) }
    viewModel { UpdateEmailViewModel(androidApplication(), get(), get(), get()) }
    viewModel { AppViewModel(androidApplication(), get()) }
    viewModel {
        NoticeViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel { FullScreenViewModel() }
    viewModel { AlbumViewModel(androidApplication(), get()) }
}

val appModules = listOf(networkModule, repositoryModule, useCaseModule, viewModelModule)
