<?xml version="1.0" encoding="UTF-8"?>
<!-- Shows a generated WITSML wellLog document as an HTML page: its curves and data rows. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:w="http://www.witsml.org/schemas/131" exclude-result-prefixes="w">
  <xsl:output method="html"/>
  <xsl:template match="/">
    <html>
      <body>
        <xsl:for-each select="//w:wellLog">
          <h1>Log <xsl:value-of select="w:name"/> of well <xsl:value-of select="w:nameWell"/></h1>
          <table border="1">
            <tr><th>Mnemonic</th><th>Unit</th><th>Description</th></tr>
            <xsl:for-each select="w:logCurveInfo">
              <tr><td><xsl:value-of select="w:mnemonic"/></td><td><xsl:value-of select="w:unit"/></td><td><xsl:value-of select="w:curveDescription"/></td></tr>
            </xsl:for-each>
          </table>
          <table border="1">
            <tr>
              <th><xsl:for-each select="w:logCurveInfo"><xsl:if test="position() &gt; 1">,</xsl:if><xsl:value-of select="w:mnemonic"/></xsl:for-each></th>
            </tr>
            <xsl:for-each select="w:logData/w:data">
              <tr><td><xsl:value-of select="."/></td></tr>
            </xsl:for-each>
          </table>
        </xsl:for-each>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
