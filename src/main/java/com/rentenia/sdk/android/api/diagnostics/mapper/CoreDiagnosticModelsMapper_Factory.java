/*
 * Supplies CoreDiagnosticModelsMapper objects, which depend on a mapper for single DiagnosticModel
 * entities. The pool and task report factories use the same split between a plural mapper and a
 * single-entry mapper. Each get() reads the single-model supplier once and passes its value to
 * newInstance(), which simply calls the constructor.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModel;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreDiagnosticModelsMapper_Factory implements Supplier<CoreDiagnosticModelsMapper> {
  /**
   * Pairs the domain DiagnosticModel with api.model.diagnostics.DiagnosticModel. Any supplier of
   * this Mapper type fits, since nothing here ties it to CoreDiagnosticModelMapper_Factory.
   */
  private final Supplier<Mapper<DiagnosticModel, com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModel>> coreDiagnosticModelMapperProvider;

  private CoreDiagnosticModelsMapper_Factory(
      Supplier<Mapper<DiagnosticModel, com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModel>> coreDiagnosticModelMapperProvider) {
    this.coreDiagnosticModelMapperProvider = coreDiagnosticModelMapperProvider;
  }

  @Override
  public CoreDiagnosticModelsMapper get() {
    return newInstance(coreDiagnosticModelMapperProvider.get());
  }

  public static CoreDiagnosticModelsMapper_Factory create(
      Supplier<Mapper<DiagnosticModel, com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModel>> coreDiagnosticModelMapperProvider) {
    return new CoreDiagnosticModelsMapper_Factory(coreDiagnosticModelMapperProvider);
  }

  public static CoreDiagnosticModelsMapper newInstance(
      Mapper<DiagnosticModel, com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModel> coreDiagnosticModelMapper) {
    return new CoreDiagnosticModelsMapper(coreDiagnosticModelMapper);
  }
}
