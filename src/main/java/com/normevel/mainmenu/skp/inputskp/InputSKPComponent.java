package com.normevel.mainmenu.skp.inputskp;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

/**
 * Component that specifies the {@link InputSKPPresenterModule} along with
 * the {@link GisServiceComponent}
 */
@FragmentScoped
@Component(dependencies = GisServiceComponent.class, modules = InputSKPPresenterModule.class)
public interface InputSKPComponent {
    void inject(InputSKPFragment fragment);
}
