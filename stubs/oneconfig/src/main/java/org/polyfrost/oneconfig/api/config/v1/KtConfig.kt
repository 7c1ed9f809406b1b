// Stand-in for OneConfig v1's KtConfig: switch and dropdown options kept in <game dir>/config/<file>, aliases, option metadata.
package org.polyfrost.oneconfig.api.config.v1

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class KtConfig(file: String, title: String, category: Config.Category) : Config(file, title, category) {
    val aliases = ArrayList<String>()
    private lateinit var options: MutableMap<String, Property<*>>
    private lateinit var stored: JsonObject

    fun addAliases(vararg names: String) {
        aliases += names
    }

    fun getProperty(property: KProperty<*>): Property<*> = options.getValue(property.name)

    protected fun switch(name: String, description: String = "", default: Boolean = false) =
        Property(name, description, default, null)

    protected fun <T : Any> dropdown(name: String, description: String = "", options: Array<T>,
                                     toDisplayString: (T) -> String = { it.toString() }, default: T) =
        Property(name, description, default, options.map(toDisplayString))

    /** Registers the option under its property's name; its value as saved, if any. */
    private fun register(key: String, option: Property<*>): JsonElement? {
        if (!this::options.isInitialized) {
            options = LinkedHashMap()
            val saved = file.toFile().takeIf { it.exists() }?.readText()
            stored = saved?.let { GSON.fromJson(it, JsonObject::class.java) } ?: JsonObject()
        }
        options[key] = option
        return stored.get(key)
    }

    override fun save() {
        if (!this::options.isInitialized) return // Config's constructor saves before any option exists
        options.forEach { (key, option) -> stored.add(key, GSON.toJsonTree(option.value)) }
        file.parent.toFile().mkdirs()
        file.toFile().writeText(GSON.toJson(stored))
    }

    inner class Property<T : Any>(val title: String, val description: String, var value: T, val labels: List<String>?) :
        ReadWriteProperty<Any?, T> {
        val metadata = HashMap<String, Any?>()

        fun addMetadata(key: String, value: Any?) {
            metadata[key] = value
        }

        operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): Property<T> {
            register(property.name, this)?.let { value = GSON.fromJson(it, value.javaClass) }
            save()
            return this
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
            save()
        }
    }

    private companion object {
        val GSON = Gson()
    }
}
