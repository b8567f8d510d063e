/*
 * Plain holder for a name and a price, both kept as strings.
 */
package app.earn;

public class RecordHolder {

    public String name;
    public String price;

    public RecordHolder(String id, String name, String price)
    {
        this.name = name;
        this.price = price;
    }
}
