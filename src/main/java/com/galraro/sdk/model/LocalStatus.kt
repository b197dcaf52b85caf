/*
 * Three singleton cases describe local and shipping availability and can be matched exhaustively
 * in when expressions.
 */
package com.galraro.sdk.model

sealed class LocalStatus {
    object LocalOnly : LocalStatus()
    object LocalOrShip : LocalStatus()
    object ShipOnly : LocalStatus()
}
