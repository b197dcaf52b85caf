/*
 * Builds the registry's full fetcher or decoder factory list by calling each lazily supplied
 * provider in order and appending the list each one returns, then replaces the registry's lazy
 * list with an empty one.
 */
package coil3

/**
 * Flattens the registry's lazily supplied factories on first use; [tag] selects fetcher (0)
 * or decoder factories.
 */
internal class ComponentRegistryLambda0(
  private val registry: ComponentRegistry,
  private val tag: Int,
) : Function0<Any> {
  override fun invoke(): Any {
    when (tag) {
        0 -> {
          val lazyFetcherFactories = registry.lazyFetcherFactories
          val list = ArrayList<Any?>()
          val size = lazyFetcherFactories.size
          for (i in 0 until size) {
            list.addAll((lazyFetcherFactories[i] as Function0<*>).invoke() as List<*>)
          }
          // Emptying the lazy list means each provider runs once; another call with the same tag
          // would return an empty list.
          registry.lazyFetcherFactories = emptyList()
          return list
        }
        else -> {
          val lazyDecoderFactories = registry.lazyDecoderFactories
          val list = ArrayList<Any?>()
          val size = lazyDecoderFactories.size
          for (i in 0 until size) {
            list.addAll((lazyDecoderFactories[i] as Function0<*>).invoke() as List<*>)
          }
          registry.lazyDecoderFactories = emptyList()
          return list
        }
     }
  }
}
