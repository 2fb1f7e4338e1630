package androidx.databinding;

/**
 * The root mapper that DataBindingUtil instantiates. It adds the app's mapper,
 * de.lorbevik.business.android.aldi_at_ahead.DataBinderMapperImpl, by its package name: the
 * merged mapper loads it by reflection on the first layout lookup (the app's mapper in turn names
 * the data-binding library's base adapters mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("de.lorbevik.business.android.aldi_at_ahead");
  }
}
