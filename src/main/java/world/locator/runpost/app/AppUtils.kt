/*
 * Gives any object a java.util.logging Logger named after its class's simple name.
 */
package world.locator.runpost.app

import java.util.logging.Logger

object AppUtils {
    fun Any.logger(): Logger = Logger.getLogger(this::class.simpleName.toString())
}
