/*
 * Serializable holder of one business's eight text fields, so it can travel in an Intent extra to
 * DetailActivity.
 */
package app.ui.model;

import java.io.Serializable;

public class BusinessDetails implements Serializable {
    public String ownerName;
    public String organizationName;
    public String description;
    public String contactNumber;
    public String address;
    public String city;
    public String emailAddress;
    public String websiteUrl;
}
