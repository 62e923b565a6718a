/*
 * Declares the DomainUtils singleton object, which has no members.
 */
package world.locator.runpost.domain

object DomainUtils {




}
