package downloads

// The player's name for the onboarding-flag reader.
typealias DownloadManager = app.onboarding.IsEnableOnboardingUseCase
