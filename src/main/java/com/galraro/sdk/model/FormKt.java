/*
 * Builds two fixed Form objects once, when the class is first initialized, and hands out the same
 * two instances through static getters. The static block builds them from the inside out with
 * Kotlin's listOf, mapOf and to helpers: choices go into components, and components go into groups
 * or straight into a form. One form is a flat list of five CHECKBOXES components. The other holds
 * four titled groups that mix text fields, spinners, radios, checkboxes, hidden components and one
 * combo component paired with a table of value combinations. Nothing takes input, and the first
 * getter call starts class initialization, so no other call order matters.
 */
package com.galraro.sdk.model;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Has only static members and keeps no per-instance state; all data comes from the static
 * initializer below. Both fields are static final and assigned in that one block. A new form
 * therefore needs a field assigned exactly once there plus a getter, or the definite-assignment
 * check fails at compile time. If any constructor in the block throws, class initialization fails
 * with ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
 */
public final class FormKt {

    /**
     * Set in the static block after testSubscribeForm and after the serial-number component has
     * received its error text. Its Form gets the four-group list first, then four nulls, then a
     * list of six message strings that carry inline HTML anchor and bold tags as plain text.
     */
    private static final Form testForm;
    /**
     * Returns the one shared instance on every call, not a copy, so any change a caller makes to
     * it, such as setError on a component, is seen by every later caller. It is non-null once
     * class initialization has finished, because the block assigns a newly constructed Form.
     */
    public static final Form getTestForm() {
        return testForm;
    }

    /**
     * Assigned first in the static block. Its Form receives null as the first argument and the
     * five components as the second, so unlike testForm it has no groups and no message strings.
     */
    private static final Form testSubscribeForm;
    /**
     * Follows the same sharing rule as getTestForm: each call yields the same object, so edits
     * made through one result show up in all others.
     */
    public static final Form getTestSubscribeForm() {
        return testSubscribeForm;
    }

    static {
        // The five components use the keys condition, carrier, color, storage and model. All use
        // the CHECKBOXES widget, an empty third string and false as the fourth argument. None of
        // their choice lists starts with the dashed placeholder that the spinners in testForm use.
        // Carrier offers five values, each also present in testForm's carrier spinner, and color
        // and storage offer the same values as there. The model key here is model, while testForm
        // and its combination table use modeln, so the two forms do not share that key. Form
        // receives the components in list order.
        testSubscribeForm = new Form(null, CollectionsKt.listOf(
                new FormComponent(
                        "Condition",
                        "condition",
                        "",
                        false,
                        FormComponent.Widget.CHECKBOXES,
                        CollectionsKt.listOf(
                                new FormComponentChoice("New", "new"),
                                new FormComponentChoice("Mint", "mint"),
                                new FormComponentChoice("Good", "good"),
                                new FormComponentChoice("Fair", "fair")
                        )
                ),
                new FormComponent(
                        "Carrier",
                        "carrier",
                        "",
                        false,
                        FormComponent.Widget.CHECKBOXES,
                        CollectionsKt.listOf(
                                new FormComponentChoice("AT&T", "att"),
                                new FormComponentChoice("Sprint", "sprint"),
                                new FormComponentChoice("T-Mobile", "t-mobile"),
                                new FormComponentChoice("Unlocked", "unlocked"),
                                new FormComponentChoice("Xfinity", "xfinity")
                        )
                ),
                new FormComponent(
                        "Color",
                        "color",
                        "",
                        false,
                        FormComponent.Widget.CHECKBOXES,
                        CollectionsKt.listOf(
                                new FormComponentChoice("Gray", "space-gray"),
                                new FormComponentChoice("Silver", "silver")
                        )
                ),
                new FormComponent(
                        "Storage",
                        "storage",
                        "",
                        false,
                        FormComponent.Widget.CHECKBOXES,
                        CollectionsKt.listOf(
                                new FormComponentChoice("64 GB", "64gb"),
                                new FormComponentChoice("256 GB", "256gb")
                        )
                ),
                new FormComponent(
                        "Model",
                        "model",
                        "",
                        false,
                        FormComponent.Widget.CHECKBOXES,
                        CollectionsKt.listOf(
                                new FormComponentChoice("A1865", "A1865"),
                                new FormComponentChoice("A1901", "A1901"),
                                new FormComponentChoice("A1902", "A1902"),
                                new FormComponentChoice("A1903", "A1903")
                        )
                )
        ));
        // Kept in a local rather than built inline so that setError can be called on this exact
        // object before it goes into the first group. The list stores the reference, so the
        // component inside testForm is this same object and carries the error. It uses the
        // five-argument constructor, with true as the fourth argument and a single-line text
        // widget.
        FormComponent serialNumber = new FormComponent(
                "Device ESN",
                "serial_number",
                "Enter IMEI for Cellular Devices",
                true,
                FormComponent.Widget.EDITTEXT_SINGLE_LINE
        );
        // Runs during class initialization, so testForm is handed out with this error already
        // present on its first component. A caller that needs the component without an error has
        // to change it on the shared instance, and that change then reaches every other holder of
        // testForm too.
        serialNumber.setError("It needs to be many characters.");
        // Groups in order: product specifics, condition, listing description, shipping. The
        // COMBO_SPINNER component passes nulls for its first three strings, then six
        // sub-components, then 85 maps keyed by sub-component keys. Every row has carrier, color,
        // storage and modeln; edition appears only in the 20 A1901 rows; product_variant never
        // appears. Model counts are 60 A1865, 20 A1901, 4 A1902 and 1 A1903, and every map value
        // is one of the matching spinner's choice values, never its empty placeholder. Three keys
        // do not fix a row: unlocked, silver, 64gb matches an A1865 row and an A1901 GSM row;
        // unlocked-non-us, silver, 64gb matches A1902 and A1903.
        testForm = new Form(CollectionsKt.listOf(
                new FormGroup(
                        "Product Specifics",
                        CollectionsKt.listOf(
                                serialNumber,
                                new FormComponent(
                                        null,
                                        null,
                                        null,
                                        false,
                                        FormComponent.Widget.COMBO_SPINNER,
                                        null,
                                        CollectionsKt.listOf(
                                                new FormComponent(
                                                        "Carrier",
                                                        "carrier",
                                                        "",
                                                        true,
                                                        FormComponent.Widget.SPINNER,
                                                        CollectionsKt.listOf(
                                                                new FormComponentChoice("---------", ""),
                                                                new FormComponentChoice("AT&T", "att"),
                                                                new FormComponentChoice("Sprint", "sprint"),
                                                                new FormComponentChoice("T-Mobile", "t-mobile"),
                                                                new FormComponentChoice("Unlocked", "unlocked"),
                                                                new FormComponentChoice("Verizon", "verizon"),
                                                                new FormComponentChoice("Boost", "boost"),
                                                                new FormComponentChoice("Claro", "claro"),
                                                                new FormComponentChoice("Metro PCS", "metro-pcs"),
                                                                new FormComponentChoice("Other", "other"),
                                                                new FormComponentChoice("Spectrum", "spectrum"),
                                                                new FormComponentChoice("Cricket", "cricket"),
                                                                new FormComponentChoice("Straight Talk", "straight-talk"),
                                                                new FormComponentChoice("TracFone", "tracfone"),
                                                                new FormComponentChoice("Unlocked Non-US", "unlocked-non-us"),
                                                                new FormComponentChoice("US Cellular", "us-cellular"),
                                                                new FormComponentChoice("Virgin Mobile", "virgin"),
                                                                new FormComponentChoice("Xfinity", "xfinity")
                                                        )
                                                ),
                                                new FormComponent(
                                                        "Model",
                                                        "modeln",
                                                        "We require a model for this one.",
                                                        true,
                                                        FormComponent.Widget.SPINNER,
                                                        CollectionsKt.listOf(
                                                                new FormComponentChoice("---------", ""),
                                                                new FormComponentChoice("A1865", "A1865"),
                                                                new FormComponentChoice("A1901", "A1901"),
                                                                new FormComponentChoice("A1902", "A1902"),
                                                                new FormComponentChoice("A1903", "A1903")
                                                        )
                                                ),
                                                new FormComponent(
                                                        "Edition",
                                                        "edition",
                                                        "",
                                                        false,
                                                        FormComponent.Widget.SPINNER,
                                                        CollectionsKt.listOf(
                                                                new FormComponentChoice("---------", ""),
                                                                new FormComponentChoice("GSM", "GSM")
                                                        )
                                                ),
                                                new FormComponent(
                                                        "Storage",
                                                        "storage",
                                                        "",
                                                        true,
                                                        FormComponent.Widget.SPINNER,
                                                        CollectionsKt.listOf(
                                                                new FormComponentChoice("---------", ""),
                                                                new FormComponentChoice("64 GB", "64gb"),
                                                                new FormComponentChoice("256 GB", "256gb")
                                                        )
                                                ),
                                                new FormComponent(
                                                        "Color",
                                                        "color",
                                                        "",
                                                        true,
                                                        FormComponent.Widget.SPINNER,
                                                        CollectionsKt.listOf(
                                                                new FormComponentChoice("---------", ""),
                                                                new FormComponentChoice("Gray", "space-gray"),
                                                                new FormComponentChoice("Silver", "silver")
                                                        )
                                                ),
                                                new FormComponent(
                                                        "Product variant",
                                                        "product_variant",
                                                        "",
                                                        false,
                                                        FormComponent.Widget.HIDE
                                                )
                                        ),
                                        CollectionsKt.listOf(
                                            MapsKt.mapOf(TuplesKt.to("carrier", "us-cellular"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "us-cellular"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "us-cellular"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "us-cellular"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "unlocked"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "unlocked"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "unlocked"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "unlocked"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "straight-talk"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "straight-talk"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "straight-talk"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "straight-talk"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "t-mobile"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "t-mobile"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "t-mobile"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "t-mobile"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "att"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "att"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "att"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "att"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "xfinity"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "xfinity"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "xfinity"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "xfinity"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "cricket"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "cricket"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "cricket"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "cricket"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "att"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "att"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "att"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "att"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "t-mobile"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "t-mobile"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "t-mobile"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "t-mobile"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "verizon"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "verizon"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "verizon"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "verizon"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "sprint"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "sprint"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "sprint"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "sprint"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "virgin"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "virgin"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "virgin"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "virgin"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "metro-pcs"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "metro-pcs"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "metro-pcs"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "metro-pcs"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "tracfone"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "tracfone"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "tracfone"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "tracfone"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "unlocked-non-us"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1902")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "unlocked-non-us"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1902")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "unlocked-non-us"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1902")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "unlocked-non-us"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1902")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "other"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "other"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "other"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "other"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "boost"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "boost"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "boost"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "boost"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "unlocked"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "unlocked"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "unlocked"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "unlocked"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "other"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "other"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "other"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "other"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "claro"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "claro"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "claro"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "claro"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("edition", "GSM"), TuplesKt.to("modeln", "A1901")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "spectrum"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "spectrum"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "spectrum"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "spectrum"), TuplesKt.to("color", "space-gray"), TuplesKt.to("storage", "256gb"), TuplesKt.to("modeln", "A1865")),
                                            MapsKt.mapOf(TuplesKt.to("carrier", "unlocked-non-us"), TuplesKt.to("color", "silver"), TuplesKt.to("storage", "64gb"), TuplesKt.to("modeln", "A1903"))
                                        )
                                ),
                                new FormComponent(
                                       "Ask Price",
                                       "price",
                                       "Remember to include the PayPal Fee + Standard Shipping when deciding the Ask Price.",
                                       true,
                                       FormComponent.Widget.EDITTEXT_PRICE,
                                       null,
                                       null,
                                       null,
                                       "244"
                               )
                        )
                ),
                new FormGroup(
                        "Condition",
                        CollectionsKt.listOf(
                                new FormComponent(
                                        "Condition",
                                        "condition",
                                        "",
                                        true,
                                        FormComponent.Widget.SPINNER,
                                        CollectionsKt.listOf(
                                                new FormComponentChoice("New", "new", CollectionsKt.listOf("Unopened retail packaging (factory sealed)")),
                                                new FormComponentChoice("Mint", "mint", CollectionsKt.listOf("Pristine condition, no signs of wear and tear", "Power cord/charger not required", "Retail packaging and manuals not required")),
                                                new FormComponentChoice("Good", "good", CollectionsKt.listOf("Excellent condition, minor wear and tear", "Power cord/charger not required", "Retail packaging and manuals not required")),
                                                new FormComponentChoice("Fair", "fair", CollectionsKt.listOf("Noticeable wear and tear", "Power cord/charger not required", "Retail packaging and manuals not required"))
                                        ),
                                        null,
                                        null,
                                        ""
                                ),
                                new FormComponent(
                                        "Damage Description",
                                        "damage_description",
                                        "Describe any imperfections, damage the device has sustained, and/or repairs made.",
                                        false,
                                        FormComponent.Widget.EDITTEXT_MULTI_LINE
                                )
                        )
                ),
                new FormGroup(
                        "Listing Description",
                        CollectionsKt.listOf(
                                new FormComponent(
                                        "Code",
                                        "code",
                                        "",
                                        false,
                                        FormComponent.Widget.HIDE,
                                        null,
                                        null,
                                        null,
                                        "LWCU58390"
                                ),
                                new FormComponent(
                                        "Listing Title",
                                        "headline",
                                        "Short title for your product listing.",
                                        false,
                                        FormComponent.Widget.EDITTEXT_SINGLE_LINE
                                ),
                                new FormComponent(
                                        "Listing Description",
                                        "description",
                                        "Describe in detail your listing and what is included for the buyer.",
                                        false,
                                        FormComponent.Widget.EDITTEXT_MULTI_LINE
                                )
                        )
                ),
                new FormGroup(
                        "Shipping",
                        CollectionsKt.listOf(
                                new FormComponent(
                                        "Ship from: ZIP Code",
                                        "ship_from_zip",
                                        "ZIP Code you will ship from.",
                                        true,
                                        FormComponent.Widget.EDITTEXT_SINGLE_LINE
                                ),
                                new FormComponent(
                                        "Ship from: Location",
                                        "ship_from_name",
                                        "City, State you will ship from.",
                                        true,
                                        FormComponent.Widget.EDITTEXT_SINGLE_LINE
                                ),
                                new FormComponent(
                                        "Offer Express Shipping?",
                                        "shipping_price",
                                        "Express Shipping service price.",
                                        false,
                                        FormComponent.Widget.EDITTEXT_NUMBER
                                ),
                                new FormComponent(
                                        "The checkbox",
                                        "checkbox",
                                        "This will be an example of a checkbox.",
                                        false,
                                        FormComponent.Widget.CHECKBOX
                                ),
                                new FormComponent(
                                        "Checkbox group",
                                        "checkbox_group",
                                        "This will be an example of a group of checkboxes.",
                                        false,
                                        FormComponent.Widget.CHECKBOXES,
                                        CollectionsKt.listOf(
                                                new FormComponentChoice("New", "new"),
                                                new FormComponentChoice("Mint", "mint"),
                                                new FormComponentChoice("Good", "good"),
                                                new FormComponentChoice("Hello", "good2"),
                                                new FormComponentChoice("Wello", "good3"),
                                                new FormComponentChoice("Big test with something long", "good4"),
                                                new FormComponentChoice("Fair", "fair")
                                        )
                                ),
                                new FormComponent(
                                        "Radio group",
                                        "radio_group",
                                        "This will be an example of a group of radios.",
                                        false,
                                        FormComponent.Widget.RADIO,
                                        CollectionsKt.listOf(
                                                new FormComponentChoice("New", "new"),
                                                new FormComponentChoice("Mint", "mint"),
                                                new FormComponentChoice("Good", "good"),
                                                new FormComponentChoice("Hello", "good2"),
                                                new FormComponentChoice("Wello", "good3"),
                                                new FormComponentChoice("Big test with something long", "good4"),
                                                new FormComponentChoice("Fair", "fair")
                                        )
                                )
                        )
                )
        ),
        null,
        null,
        null,
        null,
        CollectionsKt.listOf(
                "Lowest current listed price $105",
                "This phone recently sold for $139",
                "<a href=\"https://demo.marketplace.example/fees\" target=\"_blank\">Learn more</a> about sale fees",
                "Payment will be sent via PayPal to <b>seller@mail.example</b> (<a href=\"https://demo.marketplace.example/my/profile/paypal\">edit</a>)",
                "PayPal will charge <a href=\"https://www.paypal.com/en/webapps/mpp/paypal-fees\" target=\"_paypal\">their fees</a> in accordance with their policies",
                "Please include reasonable <a href=\"https://demo.marketplace.example/faq/answer/safe_standard_shipping_policies\" target=\"_blank\">seller-paid shipping costs</a>"
        ));
    }
}
