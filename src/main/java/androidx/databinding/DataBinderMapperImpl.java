package androidx.databinding;

/**
 * The app-level mapper that a normal build generates: DataBindingUtil loads it by this name and it
 * hands every layout to the app's own DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenrara.desigirlslivevideochat.DataBinderMapperImpl());
  }
}
