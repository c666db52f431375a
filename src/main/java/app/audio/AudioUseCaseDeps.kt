package app.audio

// The name the Audio presenter and the Koin modules use for the MediaStore audio query.
typealias AudioUseCaseDeps = GetAudioUseCase
