/*
 * Turns raw Api responses into either a parsed body or a typed exception, so callers only handle
 * success values and catch failures. Each suspend method calls the matching Api function once,
 * then branches on the HTTP status code. A 200 returns the body, mapped error codes throw specific
 * exceptions, and any other code throws UnknownException.
 */
package world.locator.runpost.network.providers

import javax.inject.Inject

import world.locator.runpost.app.di.AppScope
import world.locator.runpost.network.api.Api
import world.locator.runpost.network.di.responses.AuthResponse
import world.locator.runpost.network.di.responses.NewsboardResponse
import world.locator.runpost.network.di.responses.RegisterResponse
import world.locator.runpost.network.entities.exceptions.EmailAlreadyTakenException
import world.locator.runpost.network.entities.exceptions.EmailOrPasswordIncorrectException
import world.locator.runpost.network.entities.exceptions.UnknownException

@AppScope
class ApiProvider @Inject constructor(
    private val api: Api,
) {

    suspend fun login(email: String, password: String): AuthResponse {
        with(api.login(email,password)) {
            when(code()) {
                // The non-null assertion means a 200 with an empty body throws
                // NullPointerException rather than UnknownException.
                200 -> return body()!!
                422 -> throw EmailOrPasswordIncorrectException()
                else -> throw UnknownException()
            }
        }
    }

    suspend fun register(email: String, phone: String, name: String, password: String): RegisterResponse {
        with(api.register(email,phone, name, password)) {
            when(code()) {
                200 -> return body()!!
                400 -> throw EmailAlreadyTakenException()
                else -> throw UnknownException()
            }
        }
    }

    suspend fun getNewsBoard(): NewsboardResponse {
        with(api.getNewsBoard()) {
            // Only 200 succeeds here, and no other status gets a specific exception.
            if(code() == 200) return body()!!
            throw UnknownException()
        }
    }


}
