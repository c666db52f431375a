package preferences

// The name some files import the preferences reader by.
typealias PreferencesManager = app.preferences.PreferencesManager
