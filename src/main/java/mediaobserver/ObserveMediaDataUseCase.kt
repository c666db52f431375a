package mediaobserver

// The name the search presenter imports the MediaStore observer by.
typealias ObserveMediaDataUseCase = media.ObserveMediaDataUseCase
