package app.selrador;

import android.app.Application;

import app.selrador.utils.PrefManager;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PrefManager.init(this);
    }
}
