package app.media

// The name the Video and All files presenters import the MediaStore observer by.
typealias ObserveMediaDataUseCase = media.ObserveMediaDataUseCase
