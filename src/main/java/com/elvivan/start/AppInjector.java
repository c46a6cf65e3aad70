/*
 * Entry point through which the singleton component sets the App's injected fields.
 */
package com.elvivan.start;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = App.class
)
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AppInjector {
  void inject(App application);
}
