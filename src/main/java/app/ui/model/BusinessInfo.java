/*
 * Plain holder for five public string fields that describe one business.
 */
package app.ui.model;

public class BusinessInfo{
    public String businessId;
    public String ownerName;
    public String organizationName;
    public String description;
    public String contactNumber;

}
