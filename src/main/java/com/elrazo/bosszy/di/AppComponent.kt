/*
 * Root component: hands out a UiInjector for a given ActivityModule.
 */
package com.elrazo.bosszy.di

import com.elrazo.bosszy.di2.ActivityModule

interface AppComponent {
    fun withModule(module: ActivityModule): UiInjector
}
