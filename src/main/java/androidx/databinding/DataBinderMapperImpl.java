/*
 * Routes data binding lookups to the camelot package's binding mapper by adding it to the merged
 * mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cz.elvitro.camelot.DataBinderMapperImpl());
  }
}
