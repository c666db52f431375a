package app.observers

// The name the Audio tab imports the shared fragment callback by.
typealias FragmentObserver = app.db.FragmentObserver
