package app.video.usecase

// The name the Video presenter imports the MediaStore video query by.
typealias GetVideoUseCase = app.video.list2.GetVideoUseCase
