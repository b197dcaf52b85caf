/*
 * Renders a Form model as Compose UI: groups, then top-level fields, each field drawn by a widget
 * chosen from its widget type, with user input written straight back into the FormComponent
 * objects. A map of error messages keyed by field name is passed down from the layout functions to
 * every field, and each field shows the first message for its name. FormErrorComponent wraps each
 * widget and shows either that error or the field's help text below it. Price fields also get a
 * fee grid and a bulleted help box. Per-field UI state is remembered by component name, so a
 * component that keeps its name keeps its on-screen state.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)

package com.galraro.app.market.compose

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.sdk.logic.form.ComboDropdown
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.FormGroup

/**
 * Stacks the form in one scrolling column: the leading slot, every group, the form's own fields,
 * then the footer, 16dp apart.
 */
@Composable
fun StandaloneFormLayout(
    form: Form?,
    fee:BigDecimal?=null,
    modifier: Modifier = Modifier,
    padding:(@Composable ColumnScope.() -> Unit)? = null,
    footer:(@Composable ColumnScope.() -> Unit)? = null
){
    // The caller's modifier is chained after the scroll, full width and 16dp padding, so it adds
    // to them rather than replacing them.
    Column(
        Modifier.verticalScroll(rememberScrollState()).fillMaxWidth(1f).padding(16.dp).then(modifier),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Despite its name, this slot is content placed above the first group.
        padding?.invoke(this)
        // With a null form only the two slots are drawn.
        form?.let {
            // A non-null form must have non-null groups and fields; either being null throws
            // NullPointerException here.
            for (group in it.groups!!) {
                // it.error takes priority; errors.map is used only when error is null.
                FormGroupLayout(group,it.error?:it.errors?.map,it.priceHelp,fee)
            }
            FormComponentsLayout(it.fields!!,it.error?:it.errors?.map,it.priceHelp,fee)
        }
        footer?.invoke(this)
    }
}

/**
 * Shows a single group in its own scrolling column; a caller can pass scrollState to read or drive
 * the scroll position.
 */
@Composable
fun StandaloneFormGroupLayout(group:FormGroup, error:Map<String, List<String>>?, priceHelp:List<String>?, priceFeePercent:BigDecimal?, showDescription:Boolean, scrollState: ScrollState = rememberScrollState(), footer:(@Composable ColumnScope.() -> Unit)? = null){
    // The interop connection lets this column's scrolling take part in nested scrolling with a
    // View-based scrolling parent.
    Column(Modifier.nestedScroll(rememberNestedScrollInteropConnection()).verticalScroll(scrollState).fillMaxWidth(1f).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start) {

        FormGroupLayout(group,error,priceHelp,priceFeePercent,showDescription)
        footer?.invoke(this)
    }
}

/**
 * Draws an optional title and then the group's fields; the fields list must be non-null.
 */
@Composable
fun FormGroupLayout(group:FormGroup, error:Map<String, List<String>>?, priceHelp:List<String>?, priceFeePercent:BigDecimal?, showDescription:Boolean = true){
    // The title is drawn only when it exists and showDescription is true, with extra 32dp top
    // padding to separate groups.
    if(group.title!=null && showDescription){
        Text(group.title!!, Modifier.padding(top=32.dp), color = MaterialTheme.colorScheme.secondary.copy(alpha = ContentAlpha.medium), fontWeight = FontWeight.Black)
    }
    FormComponentsLayout(group.fields!!,error,priceHelp,priceFeePercent)
}

@Composable
fun FormComponentsLayout(components:List<FormComponent>, errors:Map<String, List<String>>?, priceHelp:List<String>?, priceFeePercent:BigDecimal?){
    // Logs the whole error map on every composition of the list.
    Log.d("Form errors",errors.toString())
    components.let { list ->
        list.forEach {
            FormComponentLayout(it,priceHelp,priceFeePercent,errors)
        }
    }
}

@Composable
fun FormComponentLayout(component:FormComponent, priceHelp:List<String>?, priceFeePercent:BigDecimal?, errors:Map<String, List<String>>?){
    // The looked-up message is recomputed only when a different errors map arrives; it is
    // otherwise kept across recompositions.
    val error = remember(errors) { mutableStateOf(retrieveError(component,errors)) }
    when(component.widget){
        // All five text widget types share the same text field.
        FormComponent.Widget.EDITTEXT_SINGLE_LINE,FormComponent.Widget.EDITTEXT_NUMBER,FormComponent.Widget.EDITTEXT_EMAIL,FormComponent.Widget.EDITTEXT_URL,FormComponent.Widget.EDITTEXT_MULTI_LINE -> {
            FormComponentEdittext(component = component, error = error.value)
        }
        FormComponent.Widget.EDITTEXT_PRICE -> {
            FormComponentPrice(component,priceHelp,priceFeePercent,error = error.value)
        }
        FormComponent.Widget.CHECKBOX -> {
            FormComponentCheckbox(component, error = error.value)
        }
        FormComponent.Widget.RADIO -> {
            FormComponentRadio(component, error = error.value)
        }
        FormComponent.Widget.CHECKBOXES -> {
            FormComponentCheckboxes(component, error = error.value)
        }
        FormComponent.Widget.SPINNER -> {
            FormComponentDropdown(component, error = error.value)
        }
        FormComponent.Widget.COMBO_SPINNER -> {
            // The combo widget gets the whole map and looks up its own error.
            FormComponentComboDropdown(component,errors)
        }
        else -> {
            // Any other widget type, hidden fields included, draws nothing and leaves the
            // component's value as it is.
            FormComponentHidden(component)
        }
    }
}

@Composable
fun FormComponentEdittext(component:FormComponent, modifier:Modifier = Modifier.fillMaxWidth(1f), hint:String? = null, isReadOnly:Boolean = false, onValueChange:((FormComponent, String) -> Unit)? = null, onFocusChanged:((Boolean) -> Unit)? = null, error:String?){

    // Keyed by name, so a component with the same name keeps the typed text even if its value is
    // changed elsewhere; a new name restarts from component.value, or from an empty string when
    // that is null.
    val input = remember(component.name) { mutableStateOf(component.value?:"")}
    // Typing clears the error locally; it stays cleared until the parent passes a different error
    // string.
    val currentError = remember(error) { mutableStateOf(error) }

    FormErrorComponent(component,currentError.value) {
        // Each edit updates local text, writes component.value, clears the error, and then
        // notifies the caller, in that order.
        TextField(label= { Text(createComponentTitle(component)) },
            value = input.value,
            onValueChange = {
                input.value = it
                component.value = it
                currentError.value = null
                onValueChange?.invoke(component, it)
            },
            readOnly = isReadOnly,
            placeholder = if (hint != null) { { Text(hint) } } else null,
            isError = currentError.value != null,
            modifier = modifier.onFocusChanged { onFocusChanged?.invoke(it.isFocused) },
            colors =
            TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.surface,
                unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                focusedIndicatorColor = MaterialTheme.colorScheme.secondary,
            ))
    }
}


/**
 * Lays out a price field beside its fee grid, with an optional bulleted help box underneath.
 */
@Composable
fun FormComponentPrice(component: FormComponent, priceHelp:List<String>?, priceFeePercent:BigDecimal?, error:String?){
    Row(Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.SpaceBetween) {
        val isFocused = remember { mutableStateOf(false)}
        // reading the state lets focus changes recompose this row
        isFocused.value

        // Clears the component's help so the line under the field can only show an error; the
        // price help appears in the box below instead.
        component.help = null
        // The field takes a third of the row; its focus callback sets the flag read above.
        FormComponentEdittext(component, Modifier.fillMaxWidth(0.33f), onFocusChanged = { isFocused.value = it }, error = error)
        priceFeePercent?.let {
            // The grid gets component.value as it is when the row composes, and a focus change is
            // one such moment. No grid is drawn without a fee percent.
            FeeGrid(component.value,it)
        }
    }

    priceHelp?.let {
        Box(Modifier.background(LocalGalraroColors.current.textGray50, MaterialTheme.shapes.large).padding(16.dp).fillMaxWidth(1f)) {
            // The bullet HTML is rebuilt only when a different help list is passed.
            val html = remember(it) { createAttributedHtmlString(it) }
            HtmlText(html)
        }
    }
}




/**
 * Parses the price text and shows either a warning or a fixed set of fee cells, each built from
 * the same price and default fee.
 */
@Composable
fun FeeGrid(rawPrice:String?, priceFeePercent:BigDecimal){
    // Parsing reruns only when the text changes.
    val price = remember(rawPrice) {
        try {
            // A null price is read as "0".
            BigDecimal.parseStringWithMode(rawPrice ?: "0")
        } catch (e: Exception) {
            // Any parse failure becomes -1, which sends it to the warning branch below.
            BigDecimal.fromInt(-1)
        }
    }

    // Zero passes this check and shows the grid; only values below zero show the warning.
    if(price < BigDecimal.ZERO){
        Text(text = "Please enter a positive number", modifier = Modifier.padding(16.dp))
    }else {
        // With four fixed rows the seven cells fill one column of four and a second column of
        // three.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(4),
            modifier = Modifier.height(100.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            cellFee(
                feeConfig = getIChargeConfig(100.0),
                compoundConfig = FeeConfig(1.5,20,20.0),
                price = price,
                feeDefault = priceFeePercent
            )

            cellFee(
                feeConfig = getIChargeConfig(98.0),
                compoundConfig = FeeConfig(2.0,20,20.0),
                price = price,
                feeDefault = priceFeePercent
            )

            cellFee(
                feeConfig = getIChargeConfig(97.8),
                compoundConfig = FeeConfig(4.0,20,20.0),
                price = price,
                feeDefault = priceFeePercent
            )

            cellFee(
                feeConfig = getIChargeConfig(97.8),
                compoundConfig = FeeConfig(6.0,20,20.0),
                price = price,
                feeDefault = priceFeePercent
            )

            // This is the only cell built with no compound config.
            cellFee(
                feeConfig = getIChargeConfig(97.5),
                compoundConfig = null,
                price = price,
                feeDefault = priceFeePercent
            )


            cellFee(
                feeConfig = getIChargeConfig(97.2),
                compoundConfig = FeeConfig(5.0,20,20.0),
                price = price,
                feeDefault = priceFeePercent
            )

            cellFee(
                feeConfig = getIChargeConfig(97.0),
                compoundConfig = FeeConfig(5.0,20,20.0),
                price = price,
                feeDefault = priceFeePercent
            )
        }
    }
}

/**
 * Read-only field that opens a menu of the component's choices; picking one writes its value to
 * the component and calls the optional callback.
 */
@Composable
fun FormComponentDropdown(component:FormComponent, callback:((FormComponent) -> Unit)? = null, error:String?){

    // The expanded flag resets only when the component's name changes.
    val isExpanded = remember(component.name) {
        mutableStateOf(false)
    }

    // The shown choice is the first whose value equals component.value; no match shows an empty
    // field.
    val showingSelectedItem = remember(component.value) {
        mutableStateOf(component.choices?.find { it.value == component.value })
    }


    // menuAnchor on the text field makes it the point the menu opens from.
    ExposedDropdownMenuBox(expanded = isExpanded.value, onExpandedChange = { isExpanded.value = it }) {
        FormErrorComponent(component, error){
            TextField(
                value = showingSelectedItem.value?.text?:"", label= { Text(createComponentTitle(component)) }, readOnly = true,
                onValueChange = {}, trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isExpanded.value) },
                modifier = Modifier.fillMaxWidth(1f).menuAnchor(),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.surface,
                    unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                    focusedIndicatorColor = MaterialTheme.colorScheme.secondary,
                )
            )
        }

        // Choosing an item updates the shown item, closes the menu, writes component.value and
        // then calls the callback.
        ExposedDropdownMenu(expanded = isExpanded.value, onDismissRequest = { isExpanded.value = false }) {
            component.choices?.forEach {
                DropdownMenuItem(text = { Text(it.text) }, onClick = {
                    showingSelectedItem.value = it
                    isExpanded.value = false
                    component.value = it.value
                    callback?.invoke(component)
                })
            }
        }
    }

    // A selected choice with attributes gets a box listing them as bullets, rebuilt only when the
    // selection changes.
    if (showingSelectedItem.value?.attributes != null) {
        Box(Modifier.background(LocalGalraroColors.current.textGray50).padding(16.dp).fillMaxWidth(1f)) {
            val html = remember(showingSelectedItem.value) {
                createAttributedHtmlString(showingSelectedItem.value!!.attributes!!)
            }
            HtmlText(html)
        }
    }
}


/**
 * A switch that keeps both representations of the flag in step: "true" or "false" in value, and
 * the matching booleanValue.
 */
@Composable
fun FormComponentCheckbox(component: FormComponent, error: String?){

    // Starts from booleanValue, or off when it is null; kept per component name.
    val checked = remember(component.name) { mutableStateOf(component.booleanValue?:false) }

  FormErrorComponent(component, error){
      Switch(checked = checked.value, onCheckedChange = {
          if(it){
              component.value="true"
              component.booleanValue = true
              checked.value = true
          }else{
              component.value="false"
              component.booleanValue = false
              checked.value = false
          }
      })
  }
}

/**
 * One radio row per choice. Tapping the row or the button has the same effect: it writes the
 * choice's value and marks the choice selected.
 */
@Composable
fun FormComponentRadio(component: FormComponent, error: String?){

    // Preselects the first choice whose value matches component.value; with no match nothing is
    // selected.
    val choice = remember(component.name) { mutableStateOf(component.choices?.find { it.value == component.value }) }

    FormErrorComponent(component,error){
        component.choices?.forEach {
            Row(Modifier.fillMaxWidth(1f).clickable(onClick = {component.value = it.value; choice.value = it}), verticalAlignment = Alignment.CenterVertically) {
                // Selection is compared by value, so two choices with the same value show as
                // selected together.
                RadioButton(selected = (choice.value?.value == it.value), onClick = {component.value = it.value; choice.value = it})
                Text(text = it.text)
            }
        }
    }
}

/**
 * Multi-select drawn as wrapping outlined buttons; each tap toggles one value in the selection and
 * writes the set to multiValue.
 */
@Composable
fun FormComponentCheckboxes(component:FormComponent, error:String?){
    // Duplicate values in multiValue are removed once they become a set.
    val selection = remember(component.name) { mutableStateOf(component.multiValue.orEmpty().toSet()) }
    FormErrorComponent(component,error){
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp), overflow = FlowRowOverflow.Visible) {
            component.choices?.forEach {item->
                val values = selection.value.toMutableSet()
                // isChecked is taken at composition, so a tap toggles the state that is currently
                // on screen. Example: with {a} selected, tapping b gives {a, b}, and tapping a
                // then gives {b}.
                val isChecked = item.value in values
                OutlinedButton(onClick = {
                    values.let{
                        if(isChecked) {
                            // Removes every entry equal to the item's value.
                            it.removeIf { value -> value == item.value }
                        }else{
                            it.add(item.value)
                        }
                        // Writes the set back to the model, then stores an immutable copy so the
                        // buttons recompose.
                        component.multiValue = it
                        selection.value = it.toSet()
                    }

                }, border = BorderStroke(1.dp, color = if(isChecked) MaterialTheme.colorScheme.secondary else LocalGalraroColors.current.textGray50),
                    colors = ButtonDefaults.outlinedButtonColors(containerColor = MaterialTheme.colorScheme.surface)) {
                    Text(text = item.text)
                }
            }
        }
    }
}

/**
 * Draws nothing, so the component stays in the form with its value unchanged.
 */
@Composable
fun FormComponentHidden(component: FormComponent){
}

/**
 * Shows one dropdown per level of a ComboDropdown; the component's value is set only once the
 * selections form a required combination.
 */
@Composable
fun FormComponentComboDropdown(component:FormComponent, errors:Map<String, List<String>>?){

    // Built once per component name from the component's fields and combinations, both of which
    // must be non-null.
    val comboDropdown = remember(component.name) { ComboDropdown(component.fields!!, component.combinations!!).also {
        // At creation, ComboDropdown.filterChoices is also run once, with null for the first two
        // arguments and an empty callback.
        ComboDropdown.filterChoices(null, null, component.combinations!!, component.fields!!){  }
    } }
    // Looked up directly on each composition, without the local clearing used by the text fields.
    val error = retrieveError(component,errors)


    FormErrorComponent(component, error) {
        comboDropdown.levels.forEach { level->
            // Each level keeps its own expanded flag, so opening one level's menu leaves the
            // others closed.
            val isExpanded = remember { mutableStateOf(false) }
            ExposedDropdownMenuBox(expanded = isExpanded.value, onExpandedChange = { isExpanded.value = it }) {
                // Only levels that report hasRequiredCombination get a live field with the
                // selected label and a menu.
                if(level.hasRequiredCombination) {
                    TextField(
                        value = level.selectedLabel, label = { Text(level.label) }, readOnly = true, onValueChange = {},
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isExpanded.value) },
                        modifier = Modifier.fillMaxWidth(1f).menuAnchor(),
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = MaterialTheme.colorScheme.surface,
                            unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                            focusedIndicatorColor = MaterialTheme.colorScheme.secondary
                        )
                    )
                }else{
                    // Other levels show an empty grey field whose arrow is always drawn closed,
                    // and no menu is attached.
                    TextField(
                        value = "", label = { Text(level.label) },
                        readOnly = true, onValueChange = {},
                        trailingIcon = {ExposedDropdownMenuDefaults.TrailingIcon(expanded = false) },
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = LocalGalraroColors.current.textGray50,
                            unfocusedContainerColor = LocalGalraroColors.current.textGray50
                        ),
                        modifier = Modifier.fillMaxWidth(1f).menuAnchor()
                    )
                }

                if (level.hasRequiredCombination) {
                    ExposedDropdownMenu(expanded = isExpanded.value, onDismissRequest = { isExpanded.value = false }) {
                        level.choices?.forEach {
                            DropdownMenuItem(text = { Text(it.text) }, onClick = {
                                isExpanded.value = false

                                comboDropdown.addValue(it.value, component.fields!!, component.combinations!!){
                                    // The selection is copied to component.value only when the
                                    // dropdown as a whole has a required combination; otherwise
                                    // the model keeps its previous value.
                                    if(comboDropdown.hasRequiredCombination){
                                        component.value = comboDropdown.selection
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
    }

}




/**
 * Returns the first message listed under the component's name. For example, name "price" with
 * {"price": ["Too low", "Other"]} gives "Too low". A null name, a null map or a missing key gives
 * null, and an empty list throws IndexOutOfBoundsException.
 */
fun retrieveError(component: FormComponent, errors:Map<String, List<String>>?):String?{
    return component.name?.let {
        errors?.get( it )?.let { adaptive->
            adaptive[0]
        }
    }
}

fun createComponentTitle(formComponent:FormComponent):String{
    // Appends " *" for required fields, so a required "Email" becomes "Email *".
    return formComponent.label +( if(formComponent.isRequired) " *" else "")
}


/**
 * Each entry becomes a bullet line; ["A","B"] gives "&#8226; A<br>&#8226; B<br>". An empty list
 * gives an empty string.
 */
fun createAttributedHtmlString(args: List<String>):String{
    return buildString {
        for (x in args) {
            append("&#8226; ")
            append(x)
            append("<br>")
        }
    }
}


/// Custom Form Components

@Composable
fun FormErrorComponent(component: FormComponent, error: String?, receiver:@Composable () -> Unit){
    // The wrapped widget is drawn first, with at most one line of text beneath it.
    Column{
        receiver()
        if (error!=null || component.help!=null) {
            // An error takes the place of help text when both exist.
            val description = error ?: (component.help?:"")
            // Errors use the theme's error color and help uses onSurface, both at medium alpha.
            val color = if (error != null) MaterialTheme.colorScheme.error.copy(alpha = ContentAlpha.medium) else MaterialTheme.colorScheme.onSurface.copy(alpha = ContentAlpha.medium)
            Text(description, Modifier.padding(start = 16.dp, top = 2.dp), color = color, style = MaterialTheme.typography.labelMedium)
        }
    }
}
