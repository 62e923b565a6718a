/*
 * Scope annotation that keeps one instance of a binding per AppComponent.
 */
package world.locator.runpost.app.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
