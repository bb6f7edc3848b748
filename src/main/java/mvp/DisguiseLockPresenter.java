package mvp;

import fw.DisguiseApp;

/** The disguise lock screen's presenter as its app list uses it: picks which locked apps are disguised. */
public interface DisguiseLockPresenter extends PhotoCompressSelectPresenter {

    void selectApp(DisguiseApp app);

    void unselectApp(DisguiseApp app);
}
