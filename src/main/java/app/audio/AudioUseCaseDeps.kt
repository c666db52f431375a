package app.audio

// The name the Audio presenter uses for the MediaStore audio query.
typealias AudioUseCaseDeps = GetAudioUseCase
