package com.solrito.commentsoldkit.entities;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A product with its photos, video and variants. Colors and sizes are those of its variants, in
 * the order they first appear; a variant with no color or size leaves that value empty.
 */
public class CSProduct {
    protected int productID;
    protected String productName;
    protected String description;
    protected String productType;
    protected String filename;
    protected List<String> photos = new ArrayList<>();
    protected String videoUrl;
    protected List<CSVariant> variants = new ArrayList<>();
    protected ShopTheLookThumbnails shopTheLookThumbnails;

    public CSProduct(CSFeedProduct feedProduct) {
        copyFrom(feedProduct);
    }

    protected CSProduct() {
    }

    protected void copyFrom(CSProduct product) {
        productID = product.productID;
        productName = product.productName;
        description = product.description;
        productType = product.productType;
        filename = product.filename;
        photos = product.photos;
        videoUrl = product.videoUrl;
        variants = product.variants;
        shopTheLookThumbnails = product.shopTheLookThumbnails;
    }

    public int getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
    }

    public String getProductType() {
        return productType;
    }

    public String getFilename() {
        return filename;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isShopTheLook() {
        return shopTheLookThumbnails != null && !shopTheLookThumbnails.getThumbnails().isEmpty();
    }

    public ShopTheLookThumbnails getShopTheLookThumbnails() {
        return shopTheLookThumbnails;
    }

    public boolean isHasVideo() {
        return videoUrl != null && !videoUrl.isEmpty();
    }

    /**
     * Every variant, in stock or not.
     */
    public List<CSVariant> getInventoryArray() {
        return variants;
    }

    /**
     * The variants in stock.
     */
    public List<CSVariant> getInventory() {
        List<CSVariant> inStock = new ArrayList<>();
        for (CSVariant variant : variants) {
            if (variant.getQuantity() > 0) {
                inStock.add(variant);
            }
        }
        return inStock;
    }

    public ArrayList<String> getAllColors() {
        return values(true, null, null);
    }

    public ArrayList<String> getAllSizes() {
        return values(false, null, null);
    }

    /**
     * The colors in stock in this size; an empty size means any size.
     */
    public ArrayList<String> getAllColors(String size) {
        return values(true, null, size);
    }

    /**
     * The sizes in stock in this color; an empty color means any color.
     */
    public ArrayList<String> getAllSizes(String color) {
        return values(false, color, null);
    }

    public boolean hasNoColors() {
        return getAllColors().isEmpty();
    }

    public boolean hasNoSizes() {
        return getAllSizes().isEmpty();
    }

    /**
     * The stock text of a color for the chosen size ("3 left", "Sold out"); null when counts are
     * not shown and the color is in stock.
     */
    public String getQtyForColor(Context context, String color, String size, boolean showCounts) {
        return quantityText(quantity(color, size), showCounts);
    }

    public String getQtyForSize(Context context, String color, String size, boolean showCounts) {
        return quantityText(quantity(color, size), showCounts);
    }

    /**
     * The variant of exactly this color and size, ignoring case, or null.
     */
    public CSVariant getVariant(String color, String size) {
        for (CSVariant variant : variants) {
            if (variant.getColor().equalsIgnoreCase(color) && variant.getSize().equalsIgnoreCase(size)) {
                return variant;
            }
        }
        return null;
    }

    /**
     * "$20.00" for one price, "$20.00 - $25.00" when the variants differ.
     */
    public String getPriceRangeString() {
        if (variants.isEmpty()) {
            return "";
        }
        double min = Double.MAX_VALUE;
        double max = 0;
        for (CSVariant variant : variants) {
            min = Math.min(min, variant.getPrice());
            max = Math.max(max, variant.getPrice());
        }
        return min == max ? money(min) : money(min) + " - " + money(max);
    }

    public String getMaxRetail() {
        double max = 0;
        for (CSVariant variant : variants) {
            max = Math.max(max, variant.getPrice());
        }
        return String.format(Locale.US, "%.2f", max);
    }

    private static String money(double value) {
        return String.format(Locale.US, "$%.2f", value);
    }

    private int quantity(String color, String size) {
        int quantity = 0;
        for (CSVariant variant : variants) {
            if (matches(variant.getColor(), color) && matches(variant.getSize(), size)) {
                quantity += variant.getQuantity();
            }
        }
        return quantity;
    }

    private static String quantityText(int quantity, boolean showCounts) {
        if (quantity == 0) {
            return "Sold out";
        }
        return showCounts ? quantity + " left" : null;
    }

    /**
     * An empty or null wanted value matches any value.
     */
    private static boolean matches(String value, String wanted) {
        return wanted == null || wanted.isEmpty() || value.equalsIgnoreCase(wanted);
    }

    private ArrayList<String> values(boolean colors, String color, String size) {
        boolean inStockOnly = color != null || size != null;
        ArrayList<String> values = new ArrayList<>();
        for (CSVariant variant : variants) {
            String value = colors ? variant.getColor() : variant.getSize();
            if (value.isEmpty() || values.contains(value)) {
                continue;
            }
            if (inStockOnly && (variant.getQuantity() == 0 || !matches(variant.getColor(), color)
                    || !matches(variant.getSize(), size))) {
                continue;
            }
            values.add(value);
        }
        return values;
    }

    /**
     * The photos of the products worn with this one ("shop the look").
     */
    public static class ShopTheLookThumbnails {
        private List<String> thumbnails;

        public List<String> getThumbnails() {
            return thumbnails;
        }
    }
}
