package usecase

// The name some presenters import the folder listing use case by.
typealias GetFilesUseCase = app.files.list.GetFilesUseCase
