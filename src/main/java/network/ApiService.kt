package network

/** The backend's Retrofit service under the name the use cases give it. */
typealias ApiService = SavefromService
