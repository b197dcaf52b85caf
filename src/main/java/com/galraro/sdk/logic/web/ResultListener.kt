/*
 * Marker interface with no methods, taken by the trigger controllers' constructors.
 */
package com.galraro.sdk.logic.web

interface ResultListener
