/*
 * Declares an empty internal model type with no fields or behavior.
 */
package com.galraro.sdk.model

internal class AccessToken
{
}
