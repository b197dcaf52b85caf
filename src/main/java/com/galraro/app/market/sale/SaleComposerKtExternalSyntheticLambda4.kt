/*
 * Builds a fresh value on each call, chosen by classId. The value is an initial Compose state
 * holder, a kotlinx.serialization serializer for an enum route type or a String collection, or a
 * GalraroColors palette. Nothing is cached, so every invoke returns a new instance. A caller that
 * needs one shared value must keep or remember the result itself.
 */
package com.galraro.app.market.sale

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

import com.galraro.app.market.catalog.CatalogComposer.CatalogGraph
import com.galraro.app.market.esn.EsnCheckComposer.Check
import com.galraro.app.market.home.HomeComposer.Home
import com.galraro.app.market.home.HomeComposer.HomeGraph
import com.galraro.app.market.listing.ListingComposer.ListingGraph
import com.galraro.app.market.login.LoginComposer.AuthGraph
import com.galraro.app.market.login.LoginComposer.Login
import com.galraro.app.market.product.ProductComposer.ProductGraph
import com.galraro.app.market.settings.SettingsComposer.Licenses
import com.galraro.app.market.settings.SettingsComposer.Settings
import com.galraro.app.market.settings.SettingsComposer.SettingsGraph
import com.galraro.app.market.support.SupportComposer.Search
import com.galraro.app.market.support.SupportComposer.Support
import com.galraro.app.market.support.SupportComposer.SupportGraph
import com.galraro.app.market.ui.theme.Black12
import com.galraro.app.market.ui.theme.Black38
import com.galraro.app.market.ui.theme.Black54
import com.galraro.app.market.ui.theme.Black87
import com.galraro.app.market.ui.theme.Black100
import com.galraro.app.market.ui.theme.White100
import com.galraro.app.market.ui.theme.TextGreen
import com.galraro.app.market.ui.theme.TextGreenDark
import com.galraro.app.market.ui.theme.TextRed
import com.galraro.app.market.ui.theme.TextBlue
import com.galraro.app.market.ui.theme.Gray50
import com.galraro.app.market.ui.theme.BlueGray50
import com.galraro.app.market.ui.theme.BlueGray300
import com.galraro.app.market.ui.theme.BlueGray600
import com.galraro.app.market.ui.theme.Green
import com.galraro.app.market.ui.theme.Green200
import com.galraro.app.market.ui.theme.GalraroColors
import com.galraro.app.market.user.UserComposer.Delete
import com.galraro.app.market.user.UserComposer.Edit

import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * No-argument factory lambdas (initial states, route serializers, colors); [classId] selects which one runs.
 */
class SaleComposerKtExternalSyntheticLambda4(val classId: Int) : () -> Any? {

    /**
     * The result is typed Any?, so callers cast it to the type they expect. A classId above 28 or
     * below 0 falls to else and yields the Edit serializer.
     */
    override fun invoke(): Any? {
        return when (classId) {
            // Cases 0 and 15 to 19 each give a new MutableState<Boolean> starting at false. Cases
            // 10 and 11 give Int states starting at 0, and case 12 gives a String state starting
            // empty.
            0 -> mutableStateOf(false)
            // The first argument becomes the serial name in the descriptor and matches the enum's
            // qualified name. Editing that string changes how routes of this type are encoded and
            // which encoded forms decode back.
            1 -> EnumSerializer("com.galraro.app.market.catalog.CatalogComposer.CatalogGraph", CatalogGraph, emptyArray<Annotation>())
            2 -> EnumSerializer("com.galraro.app.market.esn.EsnCheckComposer.Check", Check, emptyArray<Annotation>())
            3 -> EnumSerializer("com.galraro.app.market.home.HomeComposer.Home", Home, emptyArray<Annotation>())
            4 -> EnumSerializer("com.galraro.app.market.home.HomeComposer.HomeGraph", HomeGraph, emptyArray<Annotation>())
            5 -> EnumSerializer("com.galraro.app.market.listing.ListingComposer.ListingGraph", ListingGraph, emptyArray<Annotation>())
            // Cases 6, 7 and 13 each build a separate but identical serializer for a HashSet of
            // Strings.
            6 -> HashSetSerializer(StringSerializer, 1)
            7 -> HashSetSerializer(StringSerializer, 1)
            8 -> EnumSerializer("com.galraro.app.market.login.LoginComposer.AuthGraph", AuthGraph, emptyArray<Annotation>())
            9 -> EnumSerializer("com.galraro.app.market.login.LoginComposer.Login", Login, emptyArray<Annotation>())
            10 -> mutableStateOf(0)
            11 -> mutableStateOf(0)
            12 -> mutableStateOf("")
            13 -> HashSetSerializer(StringSerializer, 1)
            14 -> EnumSerializer("com.galraro.app.market.product.ProductComposer.ProductGraph", ProductGraph, emptyArray<Annotation>())
            15 -> mutableStateOf(false)
            16 -> mutableStateOf(false)
            17 -> mutableStateOf(false)
            18 -> mutableStateOf(false)
            19 -> mutableStateOf(false)
            // Builds a serializer for a HashMap whose keys and values are both Strings.
            20 -> HashMapSerializer(StringSerializer, StringSerializer, 1)
            21 -> EnumSerializer("com.galraro.app.market.settings.SettingsComposer.Licenses", Licenses, emptyArray<Annotation>())
            22 -> EnumSerializer("com.galraro.app.market.settings.SettingsComposer.Settings", Settings, emptyArray<Annotation>())
            23 -> EnumSerializer("com.galraro.app.market.settings.SettingsComposer.SettingsGraph", SettingsGraph, emptyArray<Annotation>())
            24 -> EnumSerializer("com.galraro.app.market.support.SupportComposer.Search", Search, emptyArray<Annotation>())
            25 -> EnumSerializer("com.galraro.app.market.support.SupportComposer.Support", Support, emptyArray<Annotation>())
            26 -> EnumSerializer("com.galraro.app.market.support.SupportComposer.SupportGraph", SupportGraph, emptyArray<Annotation>())
            // The arguments bind by position, so they must follow GalraroColors' parameter order.
            // Inserting or moving one color shifts the meaning of every later argument. The Color
            // literals use Compose's packed ARGB constructors, and Color.White is placed between
            // Green and Green200.
            27 -> GalraroColors(
                Black12, Black38, Black54, Black87, Black100, White100, TextGreen, TextGreenDark, TextRed, TextBlue,
                Color(4284900966L), Gray50, Color(2318611251L), BlueGray50, BlueGray300, BlueGray600,
                Color(4293848814L), Color(4293520623L), Color(503316480), Green, Color.White, Green200, true
            )
            // Case 28 and the else branch build the two serializers for the user screen's Delete
            // and Edit route enums.
            28 -> EnumSerializer("com.galraro.app.market.user.UserComposer.Delete", Delete, emptyArray<Annotation>())
            else -> EnumSerializer("com.galraro.app.market.user.UserComposer.Edit", Edit, emptyArray<Annotation>())
        }
    }
}
