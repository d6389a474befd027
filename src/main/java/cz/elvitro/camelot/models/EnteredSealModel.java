package cz.elvitro.camelot.models;

import androidx.databinding.ObservableField;

import java.util.function.Consumer;

//Entered seal model - data
public class EnteredSealModel
{
    //Seal index
    private int index;

    //Entered seal data
    public ObservableField<String> sealData = new ObservableField<>();

    //QR Reader action
    private Consumer<EnteredSealModel> qrReaderAction;

    //Constructor
    public EnteredSealModel(int index, String sealData, Consumer<EnteredSealModel> qrReaderAction)
    {
        this.index = index;
        this.sealData.set(sealData);
        this.qrReaderAction = qrReaderAction;
    }

    //Seal index
    public int getIndex()
    {
        return this.index;
    }

    //QR reader start method
    public void startQRReaderAction() {
        //Invoke qr reader action method
        qrReaderAction.accept(this);
    }
}
