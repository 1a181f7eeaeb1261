/* gfxmmu_lut.h: the GFXMMU look-up table, two words for each line from GFXMMU_LUT_FIRST to GFXMMU_LUT_LAST */
#ifndef __GFXMMU_LUT_H
#define __GFXMMU_LUT_H

#include <stdint.h>

#define GFXMMU_FB_SIZE ${define[0]}
#define GFXMMU_LUT_FIRST ${define[1]}
#define GFXMMU_LUT_LAST ${define[2]}
#define GFXMMU_LUT_SIZE ${define[3]}

uint32_t gfxmmu_lut[2 * GFXMMU_LUT_SIZE] = {
<#list value as word>
  ${word}<#sep>,</#sep>
</#list>
};

#endif /* __GFXMMU_LUT_H */
