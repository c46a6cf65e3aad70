package com.elvivan.start;

@y4.a_2(
    topLevelClass = App.class
)
@dagger.hilt.e_2(z4.a_2.class)
@a5.e_2
public interface AppInjector {
  /**
   * Called at most once per App instance, from Hilt_App.injectIfNecessary.
   */
  void inject(App application);
}
