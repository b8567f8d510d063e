package app.earn;

public class RecordHolder {
    public RecordHolder(String id, String name, String price)
    {
    }
}
