package app.theme

/**
 * Callable as a factory; each call builds a new AppDimens.
 */
internal object DimensProvider : () -> AppDimens {

    // All dimensions use their declared defaults
    override fun invoke(): AppDimens =
        AppDimens()
}
