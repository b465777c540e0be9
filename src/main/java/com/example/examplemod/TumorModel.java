package com.example.examplemod;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * All three paths are fixed in the tumorosis namespace. Every TumorEntity shares one model,
 * texture and animation file, whatever its attached face.
 */
public class TumorModel extends AnimatedGeoModel<TumorEntity> {

    @Override
    public ResourceLocation getModelResource(TumorEntity object) {
        // Cargamos el modelo de la raíz "geo"
        return new ResourceLocation("tumorosis", "geo/tumor1.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TumorEntity object) {
        // Cargamos la textura de la raíz "textures"
        // ¡Asegúrate de que la carpeta se llame 'entity' (singular) y no 'entitys'!
        return new ResourceLocation("tumorosis", "textures/entity/tumort1.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TumorEntity animatable) {
        // Cargamos las animaciones de la raíz "animations"
        return new ResourceLocation("tumorosis", "animations/tumora.animation.json");
    }
}
