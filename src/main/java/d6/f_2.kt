package d6

interface f_2 : d_2
