package com.example.savefromNew.main

import androidx.datastore.preferences.core.Preferences
import app.onboarding.IsEnableOnboardingUseCase
import kotlinx.coroutines.flow.Flow

/** Whether the onboarding step under [key] is still to be shown; the name MainActivity reads it by. */
internal fun IsEnableOnboardingUseCase.onboardingActiveFlow(key: Preferences.Key<Boolean>): Flow<Boolean> = invoke(key)
