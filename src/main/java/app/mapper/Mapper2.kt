package app.mapper

/** Maps one value to another (the store's offering mappers implement it). */
fun interface Mapper2<in I, out O> {
    fun apply(input: I): O
}
