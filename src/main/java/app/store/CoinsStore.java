package app.store;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.model.keep.MyAppData;

/**
 * Activity-scoped holder of the app data whose coin balance the screens show; saving through the
 * repository tells every observer.
 */
public final class CoinsStore extends ViewModel {
    public final MutableLiveData<MyAppData> coinsLiveData = new MutableLiveData<>();
    public final Repository repository = new Repository();

    public final class Repository {
        public void save(MyAppData appData) {
            coinsLiveData.setValue(appData);
        }
    }
}
