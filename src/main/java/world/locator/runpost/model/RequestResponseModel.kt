/*
 * Response body with one optional message string, which is null when the JSON omits it.
 */
package world.locator.runpost.model

data class RequestResponseModel(val msg: String?)
