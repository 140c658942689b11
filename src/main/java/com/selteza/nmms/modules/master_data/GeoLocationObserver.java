/*
 * Receives the encrypted geo-location answer as a CommonResponse and posts one WorkDetails to the
 * LiveData for each emission or error. Three fixed server strings, an XML parse failure and
 * onError all post a new WorkDetails, whose works list is null. An observer therefore always gets
 * a WorkDetails and must check getWorks() for null. Any other value is decrypted with
 * Helper.getKEY() and read by Simple XML.
 */
package com.selteza.nmms.modules.master_data;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.modules.master_data.pojo.WorkDetails;
import com.selteza.nmms.utilities.CommonResponse;
import com.selteza.nmms.utilities.Helper;
import com.selteza.nmms.utilities.Utility;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.Reader;
import java.io.StringReader;

import org.simpleframework.xml.core.Persister;

class GeoLocationObserver implements Observer {
    public final MutableLiveData liveData;
    public final MasterDataRepository repository;

    @Override
    public final void onNext(Object o) {
        CommonResponse commonResponse = (CommonResponse) o;
        String value = commonResponse.getResponse().getValue();
        MutableLiveData liveData = this.liveData;
        // This is an exact, case-sensitive match against the three error strings; anything else is
        // taken to be encrypted XML.
        switch (value) {
            case "Outer Exception":
            case "SQL Outer Exception":
            case "Invalid Location Code":
                WorkDetails workDetails = new WorkDetails();
                liveData.postValue(workDetails);
                break;
            default:
                String key = Helper.getKEY();
                String decryptHexSymmetric = Utility.decryptHexSymmetric(key, value);
                try {
                    Persister persister = new Persister();
                    Reader reader = new StringReader(decryptHexSymmetric);
                    // Passing strict false makes the read skip elements that WorkDetails does not
                    // map, instead of failing.
                    WorkDetails parsedDetails = persister.read(WorkDetails.class, reader, false);
                    liveData.postValue(parsedDetails);
                } catch (Exception e) {
                    WorkDetails emptyDetails = new WorkDetails();
                    liveData.postValue(emptyDetails);
                }
                break;
        }

    }

    @Override
    public final void onError(Throwable e) {
        WorkDetails workDetails = new WorkDetails();
        liveData.postValue(workDetails);
    }

    public GeoLocationObserver(MasterDataRepository repository, MutableLiveData liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public final void onComplete() {

    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the stream itself.
     */
    @Override
    public final void onSubscribe(Disposable d) {

    }
}
