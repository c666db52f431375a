package app.media

// The name some presenters import the MediaStore observer by.
typealias ObserveMediaDataUseCase = media.ObserveMediaDataUseCase
