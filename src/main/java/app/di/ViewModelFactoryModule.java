/*
 * Hands out view-model factories. The constructor gives each view model its own IndexedProvider
 * holding the singleton component, this module and a fixed id from 0 to 11. getViewModelProviders
 * maps each view model's fully-qualified class name to that provider. Each get() on a provider
 * switches on its id and builds a fresh view model. Shared dependencies come from the singleton
 * component's providers, and a new PlayerManager comes from createRepository where needed.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.player.PlayerManager;

import com.calmedor.videomaker.viewmodel.CreateVideoVM;
import com.calmedor.videomaker.viewmodel.CutVideoViewModel;
import com.calmedor.videomaker.viewmodel.EditMusicEditVM;
import com.calmedor.videomaker.viewmodel.ExportVM;
import com.calmedor.videomaker.viewmodel.FrameVModel;
import com.calmedor.videomaker.viewmodel.HomeVM;
import com.calmedor.videomaker.viewmodel.MusicViweModel;
import com.calmedor.videomaker.viewmodel.MyStudio;
import com.calmedor.videomaker.viewmodel.SpeedVideoViewModel;
import com.calmedor.videomaker.viewmodel.VMPickPhoto;
import com.calmedor.videomaker.viewmodel.VMVidPlayer;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one provider per view model and hands them out keyed by the view model's class name.
 */
public final class ViewModelFactoryModule extends ViewModelEntryPoints {
    /**
     * Source of the shared providers used in IndexedProvider.get and of the application context
     * module read by createRepository.
     */
    public final SingletonComponent singletonComponent;
    /**
     * Each provider field below gets a distinct id in the constructor, and that id picks its
     * branch in IndexedProvider.get. The field, its id and its map key must stay in step.
     */
    public IndexedProvider createVideoVMProvider;
    public IndexedProvider cutVideoViewModelProvider;
    public IndexedProvider editMusicEditVMProvider;
    public IndexedProvider exportVMProvider;
    public IndexedProvider frameVModelProvider;
    public IndexedProvider homeVMProvider;
    public IndexedProvider musicViweModelProvider;
    public IndexedProvider myStudioProvider;
    public IndexedProvider speedVideoViewModelProvider;
    public IndexedProvider vmPickPhotoProvider;
    public IndexedProvider vmVidPlayerProvider;
    public IndexedProvider vmVideoEditProvider;

    public ViewModelFactoryModule(SingletonComponent singletonComponent, ActivityRetainedComponent retainedComponent) {
        this.singletonComponent = singletonComponent;
        // The ids here must match the case labels in IndexedProvider.get. For example, id 0 builds
        // CreateVideoVM and id 11 builds VMVideoEdit.
        createVideoVMProvider = new IndexedProvider<>(singletonComponent, this, 0);
        cutVideoViewModelProvider = new IndexedProvider<>(singletonComponent, this, 1);
        editMusicEditVMProvider = new IndexedProvider<>(singletonComponent, this, 2);
        exportVMProvider = new IndexedProvider<>(singletonComponent, this, 3);
        frameVModelProvider = new IndexedProvider<>(singletonComponent, this, 4);
        homeVMProvider = new IndexedProvider<>(singletonComponent, this, 5);
        musicViweModelProvider = new IndexedProvider<>(singletonComponent, this, 6);
        myStudioProvider = new IndexedProvider<>(singletonComponent, this, 7);
        speedVideoViewModelProvider = new IndexedProvider<>(singletonComponent, this, 8);
        vmPickPhotoProvider = new IndexedProvider<>(singletonComponent, this, 9);
        vmVidPlayerProvider = new IndexedProvider<>(singletonComponent, this, 10);
        vmVideoEditProvider = new IndexedProvider<>(singletonComponent, this, 11);
    }

    /**
     * Builds a new PlayerManager on every call, so each view model that takes one gets its own
     * instance.
     */
    public static PlayerManager createRepository(ViewModelFactoryModule component) {
        // The context comes from the singleton component's application context module, so every
        // PlayerManager is built on that context.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.singletonComponent.applicationModule);
        return new PlayerManager(context);
    }

    /**
     * A new immutable map is built on each call. Keys are class names held as plain strings, so
     * renaming or moving a view model class needs its key updated. Guava's builder rejects a
     * duplicate key when build() runs. Example: a lookup of
     * "com.calmedor.videomaker.viewmodel.HomeVM" returns homeVMProvider, whose id 5 yields new
     * HomeVM().
     */
    @Override
    public final Map<String, Provider<ViewModel>> getViewModelProviders() {
        // The 12 in the builder must match the number of entries below; change both together when
        // adding a view model.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12);
        builder.put("com.calmedor.videomaker.viewmodel.CreateVideoVM", createVideoVMProvider);
        builder.put("com.calmedor.videomaker.viewmodel.CutVideoViewModel", cutVideoViewModelProvider);
        builder.put("com.calmedor.videomaker.viewmodel.EditMusicEditVM", editMusicEditVMProvider);
        builder.put("com.calmedor.videomaker.viewmodel.ExportVM", exportVMProvider);
        builder.put("com.calmedor.videomaker.viewmodel.FrameVModel", frameVModelProvider);
        builder.put("com.calmedor.videomaker.viewmodel.HomeVM", homeVMProvider);
        builder.put("com.calmedor.videomaker.viewmodel.MusicViweModel", musicViweModelProvider);
        builder.put("com.calmedor.videomaker.viewmodel.MyStudio", myStudioProvider);
        builder.put("com.calmedor.videomaker.viewmodel.SpeedVideoViewModel", speedVideoViewModelProvider);
        builder.put("com.calmedor.videomaker.viewmodel.VMPickPhoto", vmPickPhotoProvider);
        builder.put("com.calmedor.videomaker.viewmodel.VMVidPlayer", vmVidPlayerProvider);
        builder.put("com.calmedor.videomaker.viewmodel.VMVideoEdit", vmVideoEditProvider);
        return builder.build();
    }

    /**
     * Creates the view model selected by its id.
     */
    public static final class IndexedProvider<T> implements zd.a_2<T> {
        /**
         * The singleton component supplies the shared dependencies, and the module is passed to
         * createRepository.
         */
        public final SingletonComponent singletonComponent;
        public final ViewModelFactoryModule viewModelComponent;
        public final int id;

        /**
         * Nothing is cached, so every call returns a new view model. The cast to T is unchecked: a
         * provider used under the wrong type fails only where the result is used.
         */
        @Override
        public final T get() {
            switch (id) {
                case 0:
                    return (T) new CreateVideoVM();
                case 1:
                    return (T) new CutVideoViewModel(singletonComponent.mediaStore.get(), singletonComponent.fileManager.get());
                case 2:
                    // Cases 2, 3, 6, 7 and 11 each call createRepository, so each such view model
                    // owns a separate PlayerManager.
                    return (T) new EditMusicEditVM(ViewModelFactoryModule.createRepository(viewModelComponent));
                case 3:
                    return (T) new ExportVM(singletonComponent.settings.get(), singletonComponent.mediaStore.get(), singletonComponent.storage.get(), ViewModelFactoryModule.createRepository(viewModelComponent));
                case 4:
                    return (T) new FrameVModel(singletonComponent.photoFrameRepository.get(), singletonComponent.storage.get());
                case 5:
                    return (T) new HomeVM();
                case 6:
                    return (T) new MusicViweModel(ViewModelFactoryModule.createRepository(viewModelComponent));
                case 7:
                    return (T) new MyStudio(ViewModelFactoryModule.createRepository(viewModelComponent));
                case 8:
                    return (T) new SpeedVideoViewModel(singletonComponent.mediaStore.get(), singletonComponent.fileManager.get());
                case 9:
                    return (T) new VMPickPhoto(singletonComponent.settings.get());
                case 10:
                    return (T) new VMVidPlayer(singletonComponent.fileManager.get());
                case 11:
                    return (T) new VMVideoEdit(singletonComponent.photoFrameRepository.get(), singletonComponent.storage.get(), singletonComponent.settings.get(), singletonComponent.mediaStore.get(), ViewModelFactoryModule.createRepository(viewModelComponent));
                default:
                    // Any id outside 0 to 11 ends here with the id in the error. Adding a view
                    // model needs a new case, field, id and map entry.
                    throw new AssertionError(id);
            }
        }

        /**
         * The id is not checked here, so a bad id surfaces only at the first get().
         */
        public IndexedProvider(SingletonComponent singletonComponent, ViewModelFactoryModule viewModelComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.viewModelComponent = viewModelComponent;
            this.id = id;
        }
    }
}
