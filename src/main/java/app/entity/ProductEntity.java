/*
 * Value describing a product by id, description, price and type strings, an optional json string,
 * an optional boxed purchaseTime and an int purchaseState. Only id is final, yet all seven fields
 * enter equals and hashCode. The two nullable fields are handled so that null matches null and
 * hashes as 0.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductEntity {
    private final String id;
    /**
     * Not final, but within this class it is written only by the constructor; the same holds for
     * the fields through purchaseState.
     */
    private String description;
    private String price;
    private String type;
    private String json;
    /**
     * Boxed Long so a missing time can be stored as null, which getPurchaseTime returns as is.
     */
    private Long purchaseTime;
    private int purchaseState;

    public ProductEntity(String id, String description, String price, String type, String json, Long purchaseTime, int purchaseState) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Only id, description, price and type are checked; json and purchaseTime may be null.
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.description = description;
        this.price = price;
        this.type = type;
        this.json = json;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.id;
    }

    public final String getJson() {
        return this.json;
    }

    public final String getPrice() {
        return this.price;
    }

    public final int getPurchaseState() {
        return this.purchaseState;
    }

    public final Long getPurchaseTime() {
        return this.purchaseTime;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductEntity)) {
            return false;
        }
        ProductEntity productEntity = (ProductEntity) obj;
        if (!Intrinsics.areEqual(this.id, productEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, productEntity.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, productEntity.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, productEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.json, productEntity.json)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses Long.equals. So two
        // separate boxes holding 5 still match.
        if (!Intrinsics.areEqual(this.purchaseTime, productEntity.purchaseTime)) {
            return false;
        }
        return this.purchaseState == productEntity.purchaseState;
    }

    @Override
    public int hashCode() {
        // A null json adds 0 where a string would add its hash. The running total is then
        // multiplied by 31, ready for purchaseTime.
        int result = ((((((((this.id.hashCode() * 31) + this.description.hashCode()) * 31) + this.price.hashCode()) * 31) + this.type.hashCode()) * 31) + (this.json == null ? 0 : this.json.hashCode())) * 31;
        Long time = this.purchaseTime;
        // A null purchaseTime also contributes 0; a non-null one mixes its upper and lower 32 bits
        // before purchaseState is added last.
        return ((result + (time != null ? time.hashCode() : 0)) * 31) + Integer.hashCode(this.purchaseState);
    }

    @Override
    public String toString() {
        return "ProductEntity(id=" + this.id + ", description=" + this.description + ", price=" + this.price + ", type=" + this.type + ", json=" + this.json + ", purchaseTime=" + this.purchaseTime + ", purchaseState=" + this.purchaseState + ")";
    }
}
