/*
 * Keeps one set of download components that are built on first request and then reused.
 * getDbHelper creates the ComponentFactory2 first, and every other getter asks that factory for
 * its part. One shared instance sits in SingletonHolder. The first call to getConnectionDao also
 * runs recoverModels over the database's maintainer. That pass keeps the stored FileDownloadModel
 * records that can resume, gives them fresh ids, removes the rest, and then writes a marker file.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

/**
 * Lazily creates and caches the download components.
 */
public class DownloadComponent {
    /**
     * Source of every other component; each getter except this one calls getDbHelper, so the
     * factory always exists before anything it provides.
     */
    public ComponentFactory2 dbHelper;
    public IdGenerator modelDao;
    public ConnectionCreator chunkDao;
    public DownloadDatabase connectionDao;
    public OutputStreamCreator settingDao;
    public SizeCategoryProvider taskDao;
    /**
     * The class is loaded, and so the instance created, only when INSTANCE is first read;
     * recoverModels takes its id generator from this instance.
     */
    public static final class SingletonHolder {
        public static final DownloadComponent INSTANCE = new DownloadComponent();
    }

    /**
     * Double-checked creation: the field is read once into a local and returned without locking if
     * set; otherwise the lock on this is taken and the field checked again, so two racing callers
     * create it only once. The other getters follow the same pattern.
     */
    public final SizeCategoryProvider getTaskDao() {
        SizeCategoryProvider cached = this.taskDao;
        if (cached == null) {
            synchronized (this) {
                if (this.taskDao == null) {
                    this.taskDao = this.getDbHelper().provideSizeCategoryProvider();
                }
            }

            return this.taskDao;
        } else {
            return cached;
        }
    }
    public final ConnectionCreator getChunkDao() {
        ConnectionCreator cached = this.chunkDao;
        if (cached == null) {
            synchronized (this) {
                if (this.chunkDao == null) {
                    this.chunkDao = this.getDbHelper().provideConnectionCreator();
                }
            }

            return this.chunkDao;
        } else {
            return cached;
        }
    }

    /**
     * The first creation also runs recoverModels inside the lock, so the stored records are
     * repaired before any caller receives the database.
     */
    public DownloadDatabase getConnectionDao() {
        DownloadDatabase cached = this.connectionDao;
        if (cached == null) {
            synchronized (this) {
                if (this.connectionDao == null) {
                    this.connectionDao = this.getDbHelper().provideDownloadDatabase();
                    recoverModels(this.connectionDao.maintainer());
                }
            }

            return this.connectionDao;
        } else {
            return cached;
        }
    }

    public final ComponentFactory2 getDbHelper() {
        ComponentFactory2 cached = this.dbHelper;
        if (cached == null) {
            synchronized (this) {
                if (this.dbHelper == null) {
                    this.dbHelper = new ComponentFactory2();
                }
            }

            return this.dbHelper;
        } else {
            return cached;
        }
    }
    public IdGenerator getModelDao() {
        IdGenerator cached = this.modelDao;
        if (cached == null) {
            synchronized (this) {
                if (this.modelDao == null) {
                    this.modelDao = this.getDbHelper().provideIdGenerator();
                }
            }

            return this.modelDao;
        } else {
            return cached;
        }
    }
    public final OutputStreamCreator getSettingDao() {
        OutputStreamCreator cached = this.settingDao;
        if (cached == null) {
            synchronized (this) {
                if (this.settingDao == null) {
                    this.settingDao = this.getDbHelper().provideOutputStreamCreator();
                }
            }

            return this.settingDao;
        } else {
            return cached;
        }
    }
    /**
     * Throws ClassCastException unless the output stream creator is a
     * RandomAccessFileOutput.Creator; the result of supportSeek is discarded and the method
     * returns true whenever the cast succeeds.
     */
    public boolean clearSettings() {
        ((RandomAccessFileOutput.Creator) this.getSettingDao()).supportSeek();
        return true;
    }

    /**
     * Marks interrupted downloads as paused, drops records that can no longer be resumed
     * and refreshes the ids of the remaining ones.
     */
    public static void recoverModels(DownloadDatabase.Maintainer list) {
        // Records are removed through this iterator, so dropping one does not break the walk over
        // the rest.
        Iterator iterator = list.iterator();
        IdGenerator folderName = DownloadComponent.SingletonHolder.INSTANCE.getModelDao();
        System.currentTimeMillis();

        try {
            while(iterator.hasNext()) {
                boolean average = false;
                FileDownloadModel file = (FileDownloadModel)iterator.next();
                // Status 3, 2 or -1, or status 1 with g() above zero, is rewritten to -2 before
                // the checks below read h() again.
                if (file.h() == 3 || file.h() == 2 || file.h() == -1 || file.h() == 1 && file.g() > 0L) {
                    file.a((byte)-2);
                }
                String formatTime = file.i();
                // A record with no i() path is always dropped.
                if (formatTime != null) {
                    File folder = new File(formatTime);
                    // For a -2 record whose breakpoint is available, the file at i() is renamed to
                    // j() when j() is missing and i() exists, so the existence test below then
                    // finds i() gone.
                    if (file.h() == -2 && DownloadFileUtils.isBreakpointAvailable(file.e(), file, file.f(), null)) {
                        File name = new File(file.j());
                        if (!name.exists() && folder.exists()) {
                            folder.renameTo(name);
                        }
                    }

                    // A record is kept only when it is not status 1 with g() at or below zero, its
                    // breakpoint is valid, and no file exists at i(); a status 1 record reaching
                    // here always has g() at most zero, since a positive g() was rewritten to -2
                    // above.
                    if (file.h() == 1 && file.g() <= 0L
                            || !DownloadFileUtils.isBreakpointValid(file.e(), file) || folder.exists()) {
                        average = false;
                    } else {
                        average = true;
                    }
                } else {
                    average = false;
                }

                if (!average) {
                    iterator.remove();
                    list.onRemovedInvalidData(file);
                } else {
                    // Kept records get an id recomputed from l(), f() and o(); the maintainer is
                    // told of the old id only when the new one differs, and every kept record is
                    // reported as refreshed.
                    int oldId = file.e();
                    int newId = ((DefaultIdGenerator) folderName).generateId(file.l(), file.f(), file.o());
                    if (newId != oldId) {
                        file.b(newId);
                        list.changeModelId(oldId, file);
                    }

                    list.onRefreshedValidData(file);
                }
            }
        } finally {
            // Runs even if the loop throws: parent folders are made, the marker file is created if
            // absent, an IOException is only printed, and onFinishMaintain is always called.
            File markerFile = DownloadFileUtils.getConvertedMarkFile(ComponentBinder.appContext);

            try {
                markerFile.getParentFile().mkdirs();
                markerFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            list.onFinishMaintain();
        }

    }

}
